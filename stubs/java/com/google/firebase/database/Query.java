// Stand-in for the Firebase Realtime Database client. Each listener attached reads the file's
// current content and is answered on the main thread after the call returns, as a real client is.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Children always come in key order here, so the order asked for is the one given. */
    public Query orderByKey() {
        return this;
    }

    /** Every listener reads the file anew, so there is nothing to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Reports only the children present when attached, once; later edits to the file reach no
     * listener, whereas Firebase keeps calling onChildAdded, onChildChanged and onChildRemoved as
     * the data changes.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        attach(listener, new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot = read();
                String previousKey = null;
                for (DataSnapshot child : snapshot.children()) {
                    if (!database.listeners.contains(listener)) {
                        return;
                    }
                    listener.onChildAdded(child, previousKey);
                    previousKey = child.getKey();
                }
            }
        });
        return listener;
    }

    /**
     * Called once with the file's content at attach time; Firebase calls onDataChange again on
     * every later change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        attach(listener, new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(read());
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.listeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    private void attach(final Object listener, final Runnable delivery) {
        database.listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!database.listeners.contains(listener)) {
                    return;
                }
                try {
                    delivery.run();
                } catch (DataFileException e) {
                    DatabaseError error = new DatabaseError(e.getMessage());
                    if (listener instanceof ChildEventListener) {
                        ((ChildEventListener) listener).onCancelled(error);
                    } else {
                        ((ValueEventListener) listener).onCancelled(error);
                    }
                }
            }
        });
    }

    /** This location's snapshot of the data file; with no setting or no file, the database is empty. */
    DataSnapshot read() {
        Object value = null;
        String fileName = System.getProperty("firebase.database.file");
        if (fileName != null && new File(fileName).isFile()) {
            try {
                String json = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
                value = toValue(new JSONTokener(json).nextValue());
            } catch (IOException | JSONException e) {
                throw new DataFileException(fileName + ": " + e.getMessage());
            }
        }
        String key = null;
        for (String segment : path.isEmpty() ? new String[0] : path.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
            key = segment;
        }
        return new DataSnapshot(key, value);
    }

    /** JSON objects and arrays become maps (an array's keys are its indexes); null becomes null. */
    private static Object toValue(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        // Arrays become maps keyed by index, so getValue() gives a Map where Firebase can give a
        // List.
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                map.put(String.valueOf(i), toValue(array.get(i)));
            }
            return map;
        }
        return json;
    }

    private static class DataFileException extends RuntimeException {
        DataFileException(String message) {
            super(message);
        }
    }
}
