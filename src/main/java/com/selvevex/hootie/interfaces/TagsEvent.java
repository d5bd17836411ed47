package com.selvevex.hootie.interfaces;

import java.util.List;

/**
 * Callback contract that passes a list of tag strings to checkStatus.
 */
public interface TagsEvent {
    void checkStatus(List<String> tags);
}
