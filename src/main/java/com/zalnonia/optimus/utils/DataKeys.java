/*
 * Shared key names and status values for the test-data store; OPTIMUS comes from the database
 * system property, defaulting to optimus.
 */
package com.zalnonia.optimus.utils;

public interface DataKeys {

    String OPTIMUS = System.getProperty("database", "optimus");
    String TESTDATA = "testdata";
    String SET = "$set";
    String DOCID = "docId";
    String STATUS = "status";
    String AVAILABLE = "available";
    String ENGAGED = "engaged";
    String EMAIL="email";
}
