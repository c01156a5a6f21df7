/*
 * Shared success flag for engine results. It starts true, and setPositive returns this.
 */
package me.valnolio.factionsachievements.achievementengine.results;

public abstract class Result
{
    private boolean _isPositive = true;

    public final boolean isPositive() { return _isPositive; }

    public Result setPositive(Boolean setTo) { _isPositive = setTo; return this; }
}
