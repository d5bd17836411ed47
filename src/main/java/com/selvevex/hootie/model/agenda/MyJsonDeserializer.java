/*
 * Converts a JSON object into an AgendaList for Gson by walking the object's entries. It builds an
 * AgendaList for each array-valued entry, naming it after the key, and reads every element of that
 * array. It returns a separately created AgendaList on which no setter is called.
 */
package com.selvevex.hootie.model.agenda;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class MyJsonDeserializer implements JsonDeserializer<AgendaList> {


    @Override
    public AgendaList deserialize(JsonElement jsonElement, Type typeofT, JsonDeserializationContext context) throws JsonParseException {
        // Builds a Gson instance and discards it at once; the result does not depend on it.
        new GsonBuilder().create();
        AgendaList response = new AgendaList();

        // Throws ClassCastException when the element is a JSON array, primitive or JsonNull rather
        // than an object.
        JsonObject jsonObject = (JsonObject) jsonElement;
        Set<Map.Entry<String, JsonElement>> jsonSet = jsonObject.entrySet();
        // Array-valued entries are read into a separate AgendaList that is not added to the result
        for (Map.Entry<String, JsonElement> jEntry : jsonSet) {
            if (jEntry.getValue() instanceof JsonArray) {
                JsonArray jsonArray1 = (JsonArray) jEntry.getValue();

                AgendaList dup = new AgendaList();
                if (jEntry.getKey() instanceof String) {
                    String key = jEntry.getKey();
                    dup.setName(key);
                }

                // Each element is fetched into k1 and then dropped, so the array is read but
                // nothing is kept.
                for (int j = 0; j < jsonArray1.size(); j++) {
                    JsonElement k1 = jsonArray1.get(j);
                }
            }
        }

        // Because no setter is called on response, all of its fields keep their defaults.
        return response;
    }
}
