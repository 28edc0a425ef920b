// Stand-in for React Native's ReactApplicationContext: the Application's context handed to native modules.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

class ReactApplicationContext(context: Context) : ContextWrapper(context)
