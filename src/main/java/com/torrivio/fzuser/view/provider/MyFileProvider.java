/*
 * Subclasses FileProvider without adding behaviour, giving it its own class name.
 */
package com.torrivio.fzuser.view.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider{
}
