/*
 * Generic ViewModel base with no behaviour of its own; ViewModelFactory hands out instances of it.
 */
package com.velrotor.reader.mvvm.core.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel<T> extends ViewModel {
}
