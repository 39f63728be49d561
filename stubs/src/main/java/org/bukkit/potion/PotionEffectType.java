// Stand-in for the server's Bukkit API: the effect types the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	WITHER;

	public PotionEffect createEffect(int duration, int amplifier) {
		return new PotionEffect(this, duration, amplifier);
	}
}
