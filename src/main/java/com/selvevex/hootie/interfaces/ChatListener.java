/*
 * Callback contract that hands a list of ChatData items to its implementer.
 */
package com.selvevex.hootie.interfaces;

import com.selvevex.hootie.model.chat.ChatData;

import java.util.List;

public interface ChatListener {
    void loadChatList(List<ChatData> chatModelList);
}
