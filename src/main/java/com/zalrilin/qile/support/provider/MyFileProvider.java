/*
 * Declares an empty FileProvider subclass that adds nothing to FileProvider.
 */
package com.zalrilin.qile.support.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
