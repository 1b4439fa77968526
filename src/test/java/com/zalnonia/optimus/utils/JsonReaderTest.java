/*
 * Checks that JsonReader parses a whole file into one JsonObject and that a missing file fails
 * with its name in the message.
 */
package com.zalnonia.optimus.utils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonReaderTest {

    @Test
    void readsTheFileAsOneObject(@TempDir Path dir) throws Exception {
        // @TempDir gives each test its own folder, so no file is shared between tests.
        Path file = Files.writeString(dir.resolve("login.elements"), "{\"elements\":[{\"elementName\":\"username\"}]}");

        assertEquals("username", new JsonReader().getJsonContent(file.toFile())
                .getAsJsonArray("elements").get(0).getAsJsonObject().get("elementName").getAsString());
    }

    @Test
    void aMissingFileIsNamed(@TempDir Path dir) {
        // The check accepts any RuntimeException subtype, but the message must contain the missing
        // file's name.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new JsonReader().getJsonContent(new File(dir.toFile(), "absent.json")));
        assertTrue(e.getMessage().contains("absent.json"), e.getMessage());
    }
}
