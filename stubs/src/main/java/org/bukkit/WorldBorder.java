// Stand-in for the server's Bukkit API: a world's border.
package org.bukkit;

public class WorldBorder {

	private double size = 6.0E7;
	/**
	 * Null until set; Bukkit's border starts centred at 0, 0.
	 */
	private Location center;
	private double damageAmount = 0.2;

	public void setSize(double size) {
		this.size = size;
	}

	public void setCenter(Location center) {
		this.center = center;
	}

	public void setDamageAmount(double damageAmount) {
		this.damageAmount = damageAmount;
	}

	@Override
	public String toString() {
		return size + " around " + center + ", damage amount " + damageAmount;
	}
}
