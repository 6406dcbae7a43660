/*
 * Kotlin tests for a JUnit run and suite lookup, a Hamcrest substring matcher, two flow classes,
 * job helpers, small runtime classes and the Subscribe annotation. The nested Sample, with one
 * passing and one failing test, is the class both the runner and the suite builder are run on.
 */
package unnamed

import junit.framework.JUnit4TestAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.Request
import org.junit.runner.notification.RunListener
import org.hamcrest.StringDescription
import kotlin.coroutines.Continuation

class LibraryCopiesTest {
    class Sample {
        @Test fun passes() {}
        /**
         * fails always fails, so a run of Sample counts two tests and one failure.
         */
        @Test fun fails() = fail("no")
    }

    class WithSuite {
        companion object {
            @JvmStatic fun suite(): junit.framework.Test = JUnit4TestAdapter(Sample::class.java)
        }
    }

    @Test fun testRunnerRunsAClassAndSuiteMethodBuilderFindsSuite() {
        val started = mutableListOf<String>()
        val runner = TestRunner()
        // The listener gathers each started test's method name, and the set comparison ignores run
        // order.
        runner.addListener(object : RunListener() {
            override fun testStarted(description: Description) { started += description.methodName }
        })
        val result = runner.run(Request.aClass(Sample::class.java))
        assertEquals(2, result.runCount)
        assertEquals(1, result.failureCount)
        assertEquals(setOf("passes", "fails"), started.toSet())

        val builder = SuiteMethodBuilder()
        assertEquals(2, runner.run(builder.runnerForClass(WithSuite::class.java)).runCount)
        assertNull(builder.runnerForClass(Sample::class.java))
    }

    @Test fun substringMatcherMatchesAndDescribes() {
        // The anonymous subclass supplies the match and the word used in the description; a value
        // that is not a String, such as 42, is not a match.
        val contains = object : SubstringMatcher("wifi") {
            override fun matchesValue(item: String) = item.contains(substring)
            override fun getDescriptionName() = "containing"
        }
        assertTrue(contains.matches("free wifi"))
        assertFalse(contains.matches("cable"))
        assertFalse(contains.matches(42))
        // The description joins "a string", the description word and the quoted substring; a
        // mismatch prints the value after "was".
        assertEquals("a string containing \"wifi\"", StringDescription.toString(contains))
        val mismatch = StringDescription()
        contains.describeMismatch("cable", mismatch)
        assertEquals("was \"cable\"", mismatch.toString())
    }

    @Test fun flowsCollectTheirValues() {
        val block: suspend FlowCollector<Int>.() -> Unit = { emit(1); emit(2) }
        @Suppress("UNCHECKED_CAST")
        val blockFlow = BlockFlow<Int>(block as Function2<FlowCollector<Int>, Continuation<Unit>, Any?>)
        val abstractFlow = object : AbstractFlow<Int>() {
            override suspend fun collectSafely(collector: FlowCollector<Int>) = collector.emit(3)
        }
        // Both flows are collected in turn and their lists joined, so 1, 2, 3 shows every value
        // emitted in order.
        assertEquals(listOf(1, 2, 3), runBlocking { blockFlow.toList() + abstractFlow.toList() })
    }

    @Test fun jobKtCreatesAndCancelsJobs() {
        // asDisposable(null) makes a root job; given a parent, it makes a child of that parent.
        val parent = JobKt.asDisposable(null)
        val child = JobKt.asDisposable(parent)
        // cancelChildren cancels the child but leaves the parent active.
        JobKt.cancelChildren(parent)
        assertTrue(child.isCancelled)
        assertFalse(parent.isCancelled)
        JobKt.cancelJob(parent, null)
        assertTrue(parent.isCancelled)
        // Once the parent is cancelled, cancelJobFromParent throws CancellationException.
        try {
            JobKt.cancelJobFromParent(parent)
            fail()
        } catch (expected: CancellationException) {
        }
        // A new child of a new root starts active.
        assertTrue(JobKt.asDisposable(JobKt.asDisposable(null)).isActive)
    }

    @Test fun kotlinRuntimeCopiesBehaveAsNamed() {
        // drop removes the first n characters; an n past the length gives an empty string, and a
        // negative n throws.
        assertEquals("llo", StringUtils.drop("hello", 2))
        assertEquals("", StringUtils.drop("hi", 5))
        try {
            StringUtils.drop("hi", -1)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        // The default holders print their initial values, false and null.
        assertEquals("false", BooleanHolder().toString())
        assertEquals("null", ValueHolder<String>().toString())
        val add = QuadFunction<Int, Int, Int, Int, Int> { a, b, c, d -> a + b + c + d }
        assertEquals(10, add.invoke(1, 2, 3, 4))
        // arity is the value passed to the constructor, and toString starts with Function1.
        val lambda = object : RestrictedSuspendLambda(1), Function1<Continuation<Unit>, Any?> {
            override fun invokeSuspend(result: Result<Any?>): Any? = result
            override fun invoke(p1: Continuation<Unit>): Any? = null
        }
        assertEquals(1, lambda.arity)
        assertTrue(lambda.toString().startsWith("Function1"))
    }

    /**
     * Only a target for the annotation lookup below.
     */
    @Subscribe fun onEvent() {}

    @Test fun subscribeKeepsItsDefaultsAtRuntime() {
        // The annotation is read by reflection at run time, so it must be retained at run time;
        // left unset, sticky is false, threadMode is POSTING and priority is 0.
        val subscribe = javaClass.getMethod("onEvent").getAnnotation(Subscribe::class.java)
        assertFalse(subscribe.sticky)
        assertEquals(org.greenrobot.eventbus.ThreadMode.POSTING, subscribe.threadMode)
        assertEquals(0, subscribe.priority)
    }
}
