/*
 * Keeps per-app test data in one static map keyed by lower-cased app name, each app holding its
 * own key-value map. Writers either replace an app's whole map from a BSON Document or add single
 * keys, creating an app entry with status "available" when needed. Readers look up a key within
 * one app or across all apps, and throw DataNotFoundException when it is missing.
 */
package com.zalnonia.optimus.utils;

import com.zalnonia.optimus.exceptions.DataNotFoundException;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.bson.Document;

public final class ScenarioContext {

    /**
     * Only used to seed a missing app with a map holding status = available; it replaces any
     * existing entry for that app.
     */
    private ScenarioContext(String app) {
        Document newUserDocument = new Document();
        newUserDocument.append(DataKeys.STATUS, DataKeys.AVAILABLE);
        putData(app, newUserDocument);

    }

    private static Map<String, Map<String, ?>> dataStore = new HashMap<>();

    /**
     * Copies the document's fields into a new map and replaces whatever the app held before.
     */
    public static void putData(String key, Document dataDocument) {
        Map<String, Object> keysAsMap = new HashMap<>();
        dataDocument.forEach(keysAsMap::put);
        dataStore.put(key.toLowerCase(), keysAsMap);
    }

    /**
     * Keys are stored with their given case; a value for an unknown app lands beside the default
     * status entry.
     */
    public static <T> void putData(String app, String key, T value) {
        if (dataStore.size()==0 || !dataStore.containsKey(app.toLowerCase())) {
            new ScenarioContext(app);
        }
        Map<String, T> appData = (Map<String, T>) dataStore.get(app.toLowerCase());
        appData.put(key, value);
        dataStore.put(app.toLowerCase(), appData);
    }

    /**
     * The key is matched ignoring case, so with both Email and email stored, whichever the hash
     * map yields first is returned.
     */
    public static <T> T getData(String app, String key) {
        if (dataStore.containsKey(app.toLowerCase())) {
            Optional<? extends Map.Entry<String, ?>> first = dataStore.get(app.toLowerCase()).entrySet()
                    .stream().filter(entry -> entry.getKey().equalsIgnoreCase(key)).findFirst();
            if (first.isPresent())
                return (T) first.get().getValue();
        }
        throw new DataNotFoundException(
                String.format("Cannot find data for key %s for app %s", key, app));
    }

    /**
     * Searches every app for an exact-case key and returns the first app's value in hash map
     * order, so duplicates across apps give no fixed winner.
     */
    public static <T> T getData(String key) {
        Optional<Map.Entry<String, Map<String, ?>>> uniqueEntry = dataStore.entrySet()
                .stream().filter(entry -> entry.getValue().containsKey(key)).findFirst();
        if (uniqueEntry.isPresent())
            return (T) uniqueEntry.get().getValue().get(key);
        throw new DataNotFoundException(
                String.format("Cannot find data for key %s", key));
    }

    /**
     * Returns the map's live key set of lower-cased app names.
     */
    public static Set<String> getApps() {
        return dataStore.keySet();
    }

}
