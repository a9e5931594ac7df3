/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.particlesystem;

public class CCParticleFireworks extends CCParticleSystem {
    /**
     * Nothing is configured here, unlike the library's preset emitter.
     */
    public static CCParticleFireworks node() { return new CCParticleFireworks(); }
}
