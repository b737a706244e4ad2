package com.britetor.viewmodels;

import androidx.databinding.BaseObservable;

/**
 * Parent of the screen view models. As a BaseObservable it lets the data-binding layouts observe
 * the model: a setter calls notifyPropertyChanged with the property's BR id and only the views
 * bound to that id refresh.
 */
public class BaseViewModel extends BaseObservable {
}
