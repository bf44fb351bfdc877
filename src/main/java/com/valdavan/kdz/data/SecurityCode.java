/*
 * Pairs a code image with its text, both fixed once built: they are set only in the constructor,
 * no setter exists, and a null for either is accepted without a check.
 */
package com.valdavan.kdz.data;

import android.graphics.Bitmap;

/**
 * A picture of a verification code and the code it shows.
 */
public class SecurityCode {

    private Bitmap codeBitmap;
    private String codeString;

    public SecurityCode(Bitmap codeBitmap, String codeString) {
        this.codeBitmap = codeBitmap;
        this.codeString = codeString;
    }

    public Bitmap getCodeBitmap() {
        return codeBitmap;
    }

    public String getCodeString() {
        return codeString;
    }
}
