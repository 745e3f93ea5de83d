// Stand-in for the Firebase Realtime Database client, which no registry reachable here serves.
// The server's data is the JSON file named by the system property firebase.database.file.
package com.google.firebase.database;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The listeners attached and not yet removed; only these are called. */
    final Set<Object> listeners = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Needs no initialized app, unlike Firebase, which throws without one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
