/*
 * Callback contract that passes a single UserProfile object to its implementer.
 */
package com.selvevex.hootie.interfaces;

import com.selvevex.hootie.model.user_profile.UserProfile;

public interface UserListener {
    void loadUserData(UserProfile userProfile);
}
