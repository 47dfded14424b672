package com.game.xocdia;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * Every callback here is empty, so the animation events it receives are ignored.
 */
final class XocDiaCallback implements b_2
{
	XocDiaCallback(XocDiaActivity activity) {}

    @Override
    public final void a(a_2 animation) {}

    @Override
    public final void b(a_2 animation) {}

    @Override
    public final void a() {}
}
