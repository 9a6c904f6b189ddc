// Stand-in for com.budiyev.android.codescanner (code-scanner library, not available here): written from the app's callers.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
