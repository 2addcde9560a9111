package org.bravinix.kuantify.hardware.channel

/** Gate of data type [T] on a device of type [D]. */
public interface DeviceGate<T, D>
