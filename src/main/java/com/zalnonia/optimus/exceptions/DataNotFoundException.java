/*
 * Unchecked exception carrying a message, thrown when a lookup finds no value.
 */
package com.zalnonia.optimus.exceptions;

public class DataNotFoundException extends RuntimeException {
    public DataNotFoundException(String message) {
        super(message);
    }
}
