/*
 * Generates Java interfaces of string constants from the JSON .elements files under
 * src/test/resources/elements, writing them to src/test/java. generateScreens first finds every
 * .elements file, then builds one interface per app folder listing its screens, then builds one
 * interface per screen listing its element names. The app name is the first folder below the
 * elements path. Two static maps cache the interface and package made for each app so that later
 * files of the same app can reuse them.
 */
package com.zalnonia.optimus.screenmanager;

import com.zalnonia.optimus.utils.FileFinder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenManager {
    /**
     * Absolute root that getAppName strips from canonical file paths, so it must match how those
     * paths are spelled.
     */
    private static final String elementsPath = System.getProperty("user.dir")+"/src/test/resources/elements";
    private static final Map<String, JDefinedClass> screensMap = new HashMap<>();
    private static final Map<String, JPackage> packageMap = new HashMap<>();
    private static final String appPath = System.getProperty("user.dir") + "/app/";

    /**
     * Runs the per-app screen lookup first, then each screen's element interface; an IOException
     * on one screen is printed and the remaining screens are still processed.
     */
    public static void generateScreens() throws IOException, JClassAlreadyExistsException {
        List<File> screens = FileFinder.fileFinder(elementsPath).find(".elements");
        generateScreensInterface(screens);
        screens.forEach(s -> {
            try {
                generateScreenElementsInterface(s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * All screens share one code model, so screens of the same app add fields to the same
     * interface; for shop/login.elements this gives interface screenlookup.gen.shop with constant
     * LOGIN = "login".
     */
    private static void generateScreensInterface(List<File> screens) throws IOException, JClassAlreadyExistsException {
        JCodeModel jCodeModel = new JCodeModel();
        JPackage jPackage = jCodeModel._package("screenlookup.gen");
        screens.forEach(s -> {
            JDefinedClass jDefinedClass = getScreenClass(jPackage, s);
            jDefinedClass.javadoc().add("Auto Generated Class, do not Delete");
            jDefinedClass.field(JMod.NONE, String.class, getScreenName(s).toUpperCase(), JExpr.lit(getScreenName(s)));
        });
        jCodeModel.build(new File("src/test/java/"));
    }

    /**
     * The first file of an app defines the interface and caches it; later files of that app raise
     * JClassAlreadyExistsException and get the cached interface back instead.
     */
    private static JDefinedClass getScreenClass(JPackage jPackage, File file) {
        String appName = null;
        try {
            appName = getAppName(file);
            JDefinedClass jDefinedClass = jPackage._interface(appName);
            screensMap.put(appName, jDefinedClass);
            return jDefinedClass;
        } catch (JClassAlreadyExistsException e) {
            return screensMap.get(appName);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Cannot generate screens");
        }
    }

    /**
     * Each screen gets its own code model and an interface named after the file in package
     * screenlookup.gen.<app>Screens, with one upper-cased constant per element name, e.g. element
     * loginButton becomes LOGINBUTTON = "loginButton".
     */
    private static void generateScreenElementsInterface(File screen) throws IOException {
        try {
            JCodeModel jCodeModel = new JCodeModel();
            JPackage jPackage = getPackage(jCodeModel, screen);
            JDefinedClass jDefinedClass = jPackage._interface(getScreenName(screen));
            jDefinedClass.javadoc().add("Auto Generated Class, do not Delete");
            getElementNames(screen).forEach(s -> {
                jDefinedClass.field(JMod.NONE, String.class, s.toUpperCase(), JExpr.lit(s));
            });
            jCodeModel.build(new File("src/test/java/"));
        } catch (JClassAlreadyExistsException e) {
            e.printStackTrace();
        }
    }

    private static String getScreenName(File screen) {
        return screen.getName().replace(".elements", "");
    }

    /**
     * Expects a JSON object whose "elements" array holds objects with an "elementName" string; a
     * read failure is printed and yields the names gathered so far, possibly none.
     */
    private static List<String> getElementNames(File screen) {

        List<String> eleNames = new ArrayList<>();

        Gson gson = new Gson();
        try (FileInputStream inputStream = new FileInputStream(screen)) {
            JsonObject jsonObject = gson.fromJson(new InputStreamReader(inputStream), JsonObject.class);
            JsonArray elements = jsonObject.getAsJsonArray("elements");
            elements.iterator().forEachRemaining(element -> {
                String elementName = element.getAsJsonObject().get("elementName").getAsString();
                eleNames.add(elementName);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return eleNames;
    }

    /**
     * For <elementsPath>/shop/login.elements the relative path is shop/login.elements and the
     * result is shop; the file must sit at least one folder below the elements path.
     */
    private static String getAppName(File file) throws IOException {
        String filePath = file.getCanonicalPath();
        // replaceAll treats elementsPath as a regular expression.
        String relativePath = filePath.replaceAll(elementsPath +"/", "");
        return relativePath.substring(0, relativePath.indexOf("/"));
    }

    /**
     * Builds package screenlookup.gen.<app>Screens and caches it per app; on any exception it
     * falls back to the cached package for that app, which is null if none was cached.
     */
    private static JPackage getPackage(JCodeModel jCodeModel, File screen) {
        String appName = null;
        try {
            appName = getAppName(screen);
            JPackage jPackage = jCodeModel._package("screenlookup.gen." + appName + "Screens");
            packageMap.put(appName, jPackage);
            return jPackage;
        } catch (Exception e) {
            return packageMap.get(appName);
        }
    }
}
