/*
 * Empty abstract base type that declares no fields or methods.
 */
package net.zalnemex.bulb.common.config;

public abstract class AbstractAppParameter {
}
