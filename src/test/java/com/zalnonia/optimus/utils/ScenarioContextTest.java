/*
 * Exercises ScenarioContext's per-app store: case-insensitive app and key lookup, status seeding
 * on the first put, replacement of an app's data by a Document put, and lookup by key alone.
 */
package com.zalnonia.optimus.utils;

import com.zalnonia.optimus.exceptions.DataNotFoundException;
import org.bson.Document;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The store is static, so each test uses apps of its own.
 */
class ScenarioContextTest {

    @Test
    void firstPutSeedsStatusAvailableAndAppAndKeyMatchIgnoringCase() {
        // This is the first put for Student, so STATUS is set to AVAILABLE as well.
        ScenarioContext.putData("Student", DataKeys.EMAIL, "student@example.com");

        assertEquals("student@example.com", ScenarioContext.getData("STUDENT", "Email"));
        assertEquals(DataKeys.AVAILABLE, ScenarioContext.getData("student", DataKeys.STATUS));
    }

    @Test
    void putOfADocumentReplacesTheAppsMapAndAMissThrows() {
        ScenarioContext.putData("Teacher", DataKeys.EMAIL, "teacher@example.com");
        // Putting a Document replaces the app's whole map, so the earlier EMAIL is lost.
        ScenarioContext.putData("Teacher", new Document(DataKeys.DOCID, 7));

        assertEquals(7, (int) ScenarioContext.getData("teacher", DataKeys.DOCID));
        assertThrows(DataNotFoundException.class, () -> ScenarioContext.getData("teacher", DataKeys.EMAIL));
        // An app that never had any data also throws DataNotFoundException.
        assertThrows(DataNotFoundException.class, () -> ScenarioContext.getData("nobody", DataKeys.EMAIL));
    }

    @Test
    void keyAloneIsFoundAcrossAppsInExactCase() {
        ScenarioContext.putData("Parent", "childName", "Ann");

        assertEquals("Ann", ScenarioContext.getData("childName"));
        // Lookup by key alone is case sensitive, unlike lookup by app and key.
        assertThrows(DataNotFoundException.class, () -> ScenarioContext.getData("CHILDNAME"));
    }
}
