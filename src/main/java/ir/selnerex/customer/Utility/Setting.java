/*
 * Keeps the app's settings in one private SharedPreferences file named "Setting", using one
 * process-wide instance created by getInstance. Most store/read pairs share a single string key,
 * and a read falls back to a default (often null) when nothing was stored. Scores are saved as one
 * JSON array string, provider types as a string set, and the authorization state as the enum's
 * string form. Writes use apply(), so the new value is visible to reads in this process at once
 * while the disk write finishes in the background. saveLogToEXFile appends text lines to a shared
 * Documents file through MediaStore, and storeFCMToken uses it when given an empty token.
 */
package ir.selnerex.customer.Utility;

import static android.content.Context.MODE_PRIVATE;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import ir.selnerex.customer.Models.ScoreModel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Setting {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static Setting instance;
    /**
     * Static, so every method reads preferences through the Context that was passed first;
     * contexts given to later getInstance calls are ignored.
     */
    private static Context context;
    public static String appVersion = "1.1.7";


    private Setting(Context _context) {
        context = _context;
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances.
     */
    public static synchronized Setting getInstance(Context _context) {
        if (instance == null)
            instance = new Setting(_context);

        return instance;
    }

    /**
     * Returns "1" until something has been stored under "NotficationShow".
     */
    public String getNotficationAccessShowAllTime() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        return prefs.getString("NotficationShow", "1");
    }

    /**
     * Always returns true; because apply() is asynchronous, the result says nothing about whether
     * the disk write succeeded.
     */
    public boolean storeNotficationAccessShowAllTime(String value) {
        // Obtaining root value
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("NotficationShow", value);
        editor.apply();
        return true;
    }

    /**
     * Returns "1" until a value is stored under "Update".
     */
    public String getUpdateShow() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        return prefs.getString("Update", "1");
    }

    public boolean storeUpdateShow(String value) {
        // Obtaining root value
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("Update", value);
        editor.apply();
        return true;
    }

    /**
     * Returns null until a phone number has been stored.
     */
    public String getPhoneNumber() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        return prefs.getString("Phone", null);
    }

    public boolean storePhoneNumber(String phoneNumber) {
        // Obtaining root value
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("Phone", phoneNumber);
        editor.apply();
        return true;
    }

    /**
     * Each model becomes an object with the keys Key, Title, Value and Comment, and the whole
     * array replaces any earlier "Scores" string. An empty list stores "[]". A null list, a null
     * element or a JSON error is caught and reported as false, and nothing is written.
     */
    public boolean storeScores(List<ScoreModel> models) {
        try {

            //Array
            JSONArray jsonArray = new JSONArray();
            for (ScoreModel model : models) {
                JSONObject data = new JSONObject();
                data.put("Key", model.getKey());
                data.put("Title", model.getTitle());
                data.put("Value", model.getValue());
                // org.json drops a key whose value is null, so a null comment is stored with no
                // "Comment" key.
                data.put("Comment", model.getComment());
                jsonArray.put(data);
            }

            // Obtaining root value
            SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("Scores", jsonArray.toString());
            editor.apply();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Rebuilds the models in stored order. The list is filled as parsing goes, so if one entry
     * fails (for example, the third has no "Title"), the entries before it are still returned and
     * the rest are skipped.
     */
    public List<ScoreModel> getScores() {
        List<ScoreModel> scoreModels = new ArrayList<>();
        try {

            // Obtain the shared Preferences object
            SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
            // Read the string value
            String scores = prefs.getString("Scores", null);

            // Nothing stored yet gives an empty list, never null.
            if (scores == null)
                return scoreModels;

            JSONArray jsonArray = new JSONArray(scores);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                ScoreModel model = new ScoreModel();

                model.setKey(data.getString("Key"));
                model.setTitle(data.getString("Title"));
                model.setValue(data.getInt("Value"));
                // Comment is optional: a missing key reads back as "", which covers comments that
                // were null when stored.
                model.setComment(data.optString("Comment"));

                scoreModels.add(model);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return scoreModels;
    }

    /**
     * Returns null until setSearchPref has stored a value.
     */
    public String getSearchPref() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String search = prefs.getString("searchActivityPrefs", null);
        return search;
    }

    public void setSearchPref(String search) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("searchActivityPrefs", search);
        editor.apply();
    }

    /**
     * Adds a fixed extra entry to the caller's own set before saving it, so the set passed in must
     * accept add(); if the entry is already present, the set does not change.
     */
    public void storeProviderTypes(Set<String> types) {
        types.add("همه");

        // Obtaining root value
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putStringSet("type", types);
        editor.apply();
    }

    /**
     * Returns null, not an empty set, when no types have been stored.
     */
    public Set<String> getProviderTypes() {

        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        Set<String> type = prefs.getStringSet("type", null);

        return type;
    }

    /**
     * An empty string stores the built-in default URL instead, so later reads never return ""; the
     * argument must not be null.
     */
    public void storeUpdateURL(String updateURL) {
        // Obtaining root value
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("UpdateURL", updateURL.equalsIgnoreCase("") ? "https://www.shop.example/home/update" : updateURL);
        editor.apply();
    }

    /**
     * The default here is the same URL that storeUpdateURL substitutes for an empty value.
     */
    public String getUpdateURL() {

        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String url = prefs.getString("UpdateURL", "https://www.shop.example/home/update");

        return url;
    }

    /**
     * A null or empty token leaves any earlier token in place, logs a line to the external file
     * and returns false; otherwise returns true.
     */
    public boolean storeFCMToken(String token) {
        if (token == null || token.isEmpty()) {
            saveLogToEXFile(context, "token is null in storeFCMTOken");
            return false;
        }

        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("FCMToken", token);
        editor.apply();
        return true;
    }

    public String getFCMToken() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);

        // Read the string value
        String value = prefs.getString("FCMToken", null);
        return value;
    }

    /**
     * Unlike storeFCMToken there is no check here; passing null acts like removing the key, so
     * getBearerToken then returns null.
     */
    public boolean storeBearerToken(String _token) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("bearerToken", _token);
        editor.apply();
        return true;
    }

    public String getBearerToken() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String bearerTokenValue = prefs.getString("bearerToken", null);
        return bearerTokenValue;
    }

    /**
     * "usernameM" is a separate key from the "username" that storeUsername uses, so the two values
     * are stored independently.
     */
    public void storeUsernameM(String username) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("usernameM", username);
        editor.apply();
    }

    public String readUsernameM() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String usernameValue = prefs.getString("usernameM", null);
        return usernameValue;
    }

    /**
     * Stored under "passwordM", separate from the "password" key used by storePassword.
     */
    public void storePasswordM(String password) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("passwordM", password);
        editor.apply();
    }

    public String readPasswordM() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String password = prefs.getString("passwordM", null);
        return password;

    }

    /**
     * Holds any page name string; readLastPage returns null until one is stored.
     */
    public void storeLastPage(String pageName) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("LastPage", pageName);
        editor.apply();
    }

    public String readLastPage() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String lastPageValue = prefs.getString("LastPage", null);
        return lastPageValue;
    }

    /**
     * Always returns true. The firstname, lastname and password stores below work the same way,
     * each under its own key.
     */
    public boolean storeUsername(String username) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("username", username);
        editor.apply();
        return true;
    }

    public String readUsername() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String usernameValue = prefs.getString("username", null);
        return usernameValue;
    }

    public boolean storeLastname(String lastname) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("lastname", lastname);
        editor.apply();
        return true;
    }

    public String readLastname() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String lastnameValue = prefs.getString("lastname", null);
        return lastnameValue;
    }

    public boolean storeFirstname(String firstname) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("firstname", firstname);
        editor.apply();
        return true;
    }

    public String readFirstname() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String firstnameValue = prefs.getString("firstname", null);
        return firstnameValue;
    }

    public boolean storePassword(String password) {
        // Open/Create the file root
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putString("password", password);
        editor.apply();
        return true;
    }

    public String readPassword() {
        // Obtain the shared Preferences object
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String password = prefs.getString("password", null);
        return password;

    }

    /**
     * Stores the enum's string form; the argument must not be null.
     */
    public boolean storeAuthorization(Authorization authorization) {
        // Open/Create the file user Auth Type Store
        SharedPreferences setting = context.getSharedPreferences("Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("userAuthType", authorization.toString());
        editor.apply();
        return true;
    }

    public Authorization readAuthorization() {
        // Obtain the shared Preferences
        SharedPreferences prefs = context.getSharedPreferences("Setting", MODE_PRIVATE);
        // Read the string value
        String userAuthType = prefs.getString("userAuthType", Authorization.UNAUTHORIZED.toString()); // Default: unauthorized

        // Only an exact match with AUTHORIZE's string gives AUTHORIZE. An unset key or any other
        // text, such as a name from an older enum, reads as UNAUTHORIZED.
        return userAuthType.equals(Authorization.AUTHORIZE.toString()) ? Authorization.AUTHORIZE : Authorization.UNAUTHORIZED;

    }


    /**
     * Finds an entry named app_log.txt in the external files collection, or creates one under
     * Documents/MyApp, then appends logContent and a newline. The lookup matches on display name
     * only, so the first visible entry with that name is used wherever it lives. The context
     * parameter hides the static field.
     */
    public void saveLogToEXFile(Context context, String logContent) {
        // The name of the log file
        String fileName = "app_log.txt";

        // ContentValues to define the metadata of the file
        ContentValues values = new ContentValues();
        // These metadata values are used only when a new entry has to be inserted.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/MyApp");

        // MediaStore Uri for external files
        Uri collection = MediaStore.Files.getContentUri("external");

        // Check if the file exists
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[]{fileName};
        // try-with-resources closes the cursor. A null cursor is allowed here and leads to the
        // insert branch.
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID}, selection, selectionArgs, null)) {
            Uri fileUri = null;

            if (cursor != null && cursor.moveToFirst()) {
                // File exists, get its Uri
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                // Builds the content URI of the existing entry from its row id.
                fileUri = ContentUris.withAppendedId(collection, id);
            } else {
                // File does not exist, create it
                fileUri = context.getContentResolver().insert(collection, values);
            }

            // Write log to the file
            if (fileUri != null) {
                // Mode "wa" opens the stream for writing in append mode, so each call adds a line
                // instead of overwriting the file.
                try (OutputStream outputStream = context.getContentResolver().openOutputStream(fileUri, "wa");
                     OutputStreamWriter writer = new OutputStreamWriter(outputStream)) {
                    writer.write(logContent + "\n");
                    Log.i("LogSaver", "Log appended successfully to external storage: " + fileUri.toString());
                } catch (IOException e) {
                    Log.e("LogSaver", "Failed to append log", e);
                }
            } else {
                // Reached when insert returns null, so the line is not written and the failure is
                // only logged.
                Log.e("LogSaver", "Failed to get URI for saving log");
            }
        }
    }

}
