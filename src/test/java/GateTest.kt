/*
 * Tests the gate's mode-change reports and its control through routing, all on runBlocking's
 * single thread, where yields let the launched collectors run.
 */
import kotlinx.coroutines.*
import org.bravinix.kuantify.gate.*
import org.bravinix.kuantify.networking.configuration.SideNetworkRouting
import kotlin.test.*

class GateTest {
    @Test
    fun reportsWhetherAnyModeTransceives() = runBlocking {
        val gate = ExampleGate(this)
        val reports = mutableListOf<Boolean>()
        gate.onAnyTransceivingChange { reports += it }
        yield()
        gate.isTransceivingPwm.value = true
        yield()
        // Each of the three collectors first receives the current false when it subscribes, and
        // only the PWM collector then sees the true.
        assertEquals(listOf(false, false, false, true), reports)
        coroutineContext.cancelChildren()
    }

    @Test
    fun remoteSideStartsSamplingAndStopsTransceiving() = runBlocking {
        val gate = ExampleGate(this)
        val routing = SideNetworkRouting<String>()
        gate.sideRouting(routing)
        routing.receive("", "start_sampling")
        // A route with no binding finds no handler and is ignored.
        routing.receive("", "no_route")
        assertTrue(gate.isTransceivingBinaryState.value)
        routing.receive("", "stop_transceiving")
        assertFalse(gate.isTransceivingBinaryState.value)
    }
}
