// Stand-in for the mapper of BRVAH (com.chad.library, not served): the app binds none of its
// layouts through data binding, so, like the base adapters' mapper, it maps nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
