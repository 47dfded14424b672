/*
 * Three constants, S0, S1 and S3, with no fields or methods.
 */
package com.brilalia.game.tala;

public enum StepState {
	S0,
	S1, S3;
};
