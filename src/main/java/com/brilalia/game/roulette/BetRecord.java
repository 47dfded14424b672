/*
 * An immutable record of one placed chip. The constructor fixes its key, amount and unit count,
 * and the package-private getters only read them back.
 */
package com.brilalia.game.roulette;

/**
 * One chip placed on the board: the bet key (the covered numbers), the chip amount and how many
 * units the bet counts, kept so an undo takes back exactly what was added.
 */
final class BetRecord {
	private final String key;
	private final int amount;
	private final int unitCount;

	BetRecord(String key, int amount, int unitCount) {
		this.key = key;
		this.amount = amount;
		this.unitCount = unitCount;
	}

	final String getKey() {
		return key;
	}

	final int getAmount() {
		return amount;
	}

	final int getUnitCount() {
		return unitCount;
	}
}
