// Stand-in for com.budiyev.android.codescanner (code-scanner library, not available here): written from the app's callers.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Exception error);
}
