// Stand-in for Easemob/Hyphenate IM (com.hyphenate, not usable here): the options EMClient.init takes (nothing in the tree sets one).
package com.hyphenate.chat;

public class EMOptions {
}
