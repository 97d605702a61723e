// Stand-in for Firebase Auth: there is no sign-in server here. Signing in with a non-empty email
// and password succeeds with a user whose uid follows from the email, who becomes the current
// user; an empty email or password fails the task.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("email and password must not be empty"));
        }
        FirebaseUser user = new FirebaseUser(
                UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
