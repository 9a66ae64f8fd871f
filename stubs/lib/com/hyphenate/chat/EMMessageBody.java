// Stand-in for the Hyphenate IM SDK 3.x: the body of a message (text, image or file).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
