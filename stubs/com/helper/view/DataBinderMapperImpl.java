/*
 * Stand-in for the helper library's data-binding mapper (the library is not served). None of its
 * layouts is in this build, so, like the adapters library's mapper, it binds none.
 */
package com.helper.view;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
