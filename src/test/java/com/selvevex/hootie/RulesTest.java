package com.selvevex.hootie;

import com.selvevex.hootie.error.ErrorFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rule branches the exhibitor jobs rest on. */
public class RulesTest {

    @Test
    public void errorFactoryGivesEachAnswerCodeItsMessage() {
        int[] codes = {400, 401, 403, 404, 500, 502, 503, 999, 504, 302};
        String[] messages = {"Invalid Request", "Invalid Username or Password", "Session Is Expired", "Data Not Found",
                "Server Is Not Responding", "Server Is Not Responding", "Server Is Not Responding", "Sqlite Error",
                "Server is not responding", "Server is not responding"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(messages[i], ErrorFactory.createError(codes[i]).getMessage());
        }
    }
}
