/*
 * Parses a whole JSON file into a Gson JsonObject.
 */
package com.zalnonia.optimus.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonReader {
    public JsonObject getJsonContent(File jsonFile) {
        Gson gson = new Gson();
        try (InputStream inputStream = new FileInputStream(jsonFile)) {
            return gson.fromJson(new InputStreamReader(inputStream), JsonObject.class);
        } catch (IOException e) {
            e.printStackTrace();
            // Read failures are printed and turned into an unchecked exception naming the file, so
            // callers never receive null for an unreadable file.
            throw new RuntimeException("Cant read the json content from file :" + jsonFile.getName());
        }
    }
}
