/*
 * Generates screen constant sources from the element files under the working directory, then
 * prints each generated .java file found anywhere below src/test/java. It then stores a student
 * email in ScenarioContext using mixed-case app and key names and reads it back in other cases,
 * along with the seeded status and a lookup by key alone. Last, it reads the student login
 * elements file and prints its first element name with and without surrounding quotes.
 */
import com.google.gson.JsonObject;
import com.zalnonia.optimus.screenmanager.ScreenManager;
import com.zalnonia.optimus.utils.Commons;
import com.zalnonia.optimus.utils.DataKeys;
import com.zalnonia.optimus.utils.FileFinder;
import com.zalnonia.optimus.utils.JsonReader;
import com.zalnonia.optimus.utils.ScenarioContext;

import java.io.File;
import java.nio.file.Files;

/**
 * A caller's project, run with example/ as its working directory.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // FileFinder.find walks the folder with Files.walk, which throws if the folder is missing,
        // so it is created first.
        new File("src/test/java").mkdirs();
        ScreenManager.generateScreens();
        for (File file : FileFinder.fileFinder("src/test/java").find(".java")) {
            System.out.println("--- " + file);
            System.out.println(Files.readString(file.toPath()));
        }

        ScenarioContext.putData("Student", DataKeys.EMAIL, "student@example.com");
        // The app and key differ in case from the put, and this lookup still finds the value.
        System.out.println("student email: " + ScenarioContext.getData("student", "EMAIL"));
        // STATUS was never put; the first put for an app seeds it.
        System.out.println("student status: " + ScenarioContext.getData("STUDENT", DataKeys.STATUS));
        // A lookup by key alone searches every app but matches the key in exact case.
        System.out.println("email in any app: " + ScenarioContext.getData(DataKeys.EMAIL));
        System.out.println("apps: " + ScenarioContext.getApps());

        JsonObject login = new JsonReader().getJsonContent(new File("src/test/resources/elements/student/login.elements"));
        // toString on the JsonElement keeps the JSON quotes, giving "username" with quotes, and
        // formatString strips them.
        String firstElement = login.getAsJsonArray("elements").get(0).getAsJsonObject().get("elementName").toString();
        System.out.println("first login element: " + firstElement + " -> " + Commons.formatString(firstElement));
    }
}
