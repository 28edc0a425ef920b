// The autolinking output for this app: the native packages of its React Native libraries.
package com.facebook.react;

import java.util.ArrayList;
import java.util.Arrays;

// reactnativetoolboxmodule
import com.galnelor.library.android.reactnativetoolboxmodule.ToolboxPackage;

public class PackageList {
  private ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  /**
   * Returns a new mutable ArrayList on every call, so a caller can add or remove packages without
   * changing what later calls return.
   */
  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new ToolboxPackage()
    ));
  }
}
