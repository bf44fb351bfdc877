package com.valdavan.kdz.data;

import android.databinding.BaseObservable;

/**
 * Common base of the data read from the backend. It is observable so that bindings can register
 * on the objects a view model hands them.
 */
public class BaseData extends BaseObservable {
}
