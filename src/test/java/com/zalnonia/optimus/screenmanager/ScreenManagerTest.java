/*
 * Builds a student app folder holding two .elements screens and one text file, runs
 * ScreenManager.generateScreens, and checks the generated sources. The expected output is one app
 * file with a constant per screen, plus one file per screen under studentScreens with a constant
 * per element.
 */
package com.zalnonia.optimus.screenmanager;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs in Surefire's working directory under target/, which ScreenManager reads and writes.
 */
class ScreenManagerTest {

    @Test
    void screensOfOneAppShareItsInterfaceAndEachElementBecomesAConstant() throws Exception {
        // These paths are relative, so they resolve against the test's working directory.
        Path student = Paths.get("src/test/resources/elements/student");
        Files.createDirectories(student);
        Files.createDirectories(Paths.get("src/test/java"));
        Files.writeString(student.resolve("login.elements"),
                "{\"elements\":[{\"elementName\":\"username\"},{\"elementName\":\"signIn\"}]}");
        Files.writeString(student.resolve("home.elements"), "{\"elements\":[{\"elementName\":\"logout\"}]}");
        // This file does not end in .elements, so no screen constant may come from it.
        Files.writeString(student.resolve("notes.txt"), "not a screen");

        ScreenManager.generateScreens();

        Path gen = Paths.get("src/test/java/screenlookup/gen");
        String app = Files.readString(gen.resolve("student.java"));
        assertTrue(app.contains("String LOGIN = \"login\";"), app);
        assertTrue(app.contains("String HOME = \"home\";"), app);
        assertFalse(app.contains("NOTES"), app);
        String login = Files.readString(gen.resolve("studentScreens/login.java"));
        // The constant name is the element name in upper case, and the value keeps the original
        // spelling, so signIn becomes SIGNIN = "signIn".
        assertTrue(login.contains("String USERNAME = \"username\";"), login);
        assertTrue(login.contains("String SIGNIN = \"signIn\";"), login);
        assertTrue(Files.readString(gen.resolve("studentScreens/home.java")).contains("String LOGOUT = \"logout\";"));
    }
}
