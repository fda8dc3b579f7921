// Stand-in for Easemob/Hyphenate IM (com.hyphenate, not usable here): the SDK's checked exception.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
}
