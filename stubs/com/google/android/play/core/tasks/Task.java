// Stand-in for Play Core's Task (type only).
package com.google.android.play.core.tasks;

public abstract class Task {
}
