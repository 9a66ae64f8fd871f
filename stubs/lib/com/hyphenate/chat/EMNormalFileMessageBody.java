// Stand-in for the Hyphenate IM SDK 3.x: the body of a file message, a local file by its Uri.
package com.hyphenate.chat;

import android.net.Uri;

public class EMNormalFileMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMNormalFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return localUri.getLastPathSegment();
    }
}
