/*
 * Binds FindFragment's views for ButterKnife by returning a new FindFragment_ViewBinding built
 * from the target, finder and source.
 */
package com.obtario.school.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
    @Override
    public Unbinder bind(Finder finder, FindFragment target, Object source) {
        return new FindFragment_ViewBinding<>(target, finder, source);
    }
}
