/*
 * Static one-line helpers that create a FileSystemException, a FileSystemLoopException or a new
 * CompletableFuture, or pass a boolean to View.setKeyboardNavigationCluster on an AppBarLayout or
 * View.setForceDarkAllowed on a PDFLayoutView; the two no-argument void methods do nothing.
 */
package com.britetor;

import com.google.android.material.appbar.AppBarLayout;
import com.radaee.reader.PDFLayoutView;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.util.concurrent.CompletableFuture;

// CHECKSTYLE:OFF
public final class AudioRecorder$$ExternalSyntheticApiModelOutline0 {
  public static /* synthetic */ FileSystemException m(String str) {
    return new FileSystemException(str);
  }
  
  public static /* synthetic */ FileSystemLoopException m_3(String str) {
    return new FileSystemLoopException(str);
  }
  
  /**
   * The returned future starts incomplete, so whoever holds it must complete it before anyone
   * waiting on it can proceed.
   */
  public static /* synthetic */ CompletableFuture m() {
    return new CompletableFuture();
  }
  
  public static /* synthetic */ void m_4() {
  
  }
  
  public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
    // View.setKeyboardNavigationCluster exists only from API 26.
    appBarLayout.setKeyboardNavigationCluster(z);
  }
  
  public static /* synthetic */ void m(PDFLayoutView pDFLayoutView, boolean z) {
    // View.setForceDarkAllowed exists only from API 29.
    pDFLayoutView.setForceDarkAllowed(z);
  }
  
  public static /* synthetic */ void m$1() {
  
  }
}
