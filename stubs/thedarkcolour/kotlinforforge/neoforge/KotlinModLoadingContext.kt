// Stand-in for Kotlin for Forge's KotlinModLoadingContext: kEventBus is the mod's event bus, a real bus.
package thedarkcolour.kotlinforforge.neoforge

import net.neoforged.bus.api.BusBuilder
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.IEventBus

object KotlinModLoadingContext {
    val kEventBus = KotlinEventBus(BusBuilder.builder().build())

    fun get() = this
}

class KotlinEventBus(val bus: IEventBus) {
    inline fun <reified T : Event> addListener(noinline consumer: (T) -> Unit) = bus.addListener(T::class.java, consumer)
}
