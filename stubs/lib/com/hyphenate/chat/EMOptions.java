// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): the SDK's options, here all at their defaults (autoLogin among them).
package com.hyphenate.chat;

public class EMOptions {
}
