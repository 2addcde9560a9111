package org.bravinix.kuantify.fs.hardware.device

/** A device on this side of the network. */
public interface LocalDevice
