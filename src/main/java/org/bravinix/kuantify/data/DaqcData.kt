package org.bravinix.kuantify.data

/** Data that a DAQC gate can receive. */
public interface DaqcData
