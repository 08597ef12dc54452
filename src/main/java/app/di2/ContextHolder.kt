/*
 * Accepts a Context without storing it, since the parameter lacks val.
 */
package app.di2

import android.content.Context

class ContextHolder(context: Context)
