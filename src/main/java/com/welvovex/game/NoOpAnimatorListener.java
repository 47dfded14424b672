package com.welvovex.game;

/**
 * Animation listener with empty callbacks, for when no reaction is needed.
 */
final class NoOpAnimatorListener implements com.f.a.b_2 {

	NoOpAnimatorListener(FlyInAnimationTask flyInAnimationTask) {
	}

	@Override
	public final void a() {
		
	}

	@Override
	public final void a(com.f.a.a_2 paramAnimator) {
		
	}

	@Override
	public final void b(com.f.a.a_2 paramAnimator) {
		
	}

	
}
