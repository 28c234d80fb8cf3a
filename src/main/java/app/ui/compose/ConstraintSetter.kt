/*
 * Applies one of seventeen call sequences to the given scope, chosen by kind: cases 0 to 15, plus
 * an else branch for any other kind. Fields of start, end or scope.c are passed, together with the
 * scope's own fields, to P and Q. In every such call here the offset is 0 with flag 6, or nonzero
 * with flag 4.
 */
package app.ui.compose

class ConstraintSetter(
	@JvmField val start: s1.j_2,
	@JvmField val end: s1.j_2,
	@JvmField val kind: Int
) : Function1<s1.i_2, Unit> {
	override fun invoke(scope: s1.i_2): Unit {
		when (kind) {
			0 -> {
				a.a_2.P(
					scope.e,
					start.e,
					0.0f,
					6
				)
				a.a_2.P(scope.g, end.e, 0.0f, 6)
				s1.i_2.d(
					scope,
					start.b,
					end.b,
					0.0f,
					0.0f,
					0.0f,
					60
				)
			}

			1 -> {
				// Kind 1 makes a single call to s1.i_2.e with the scope, four fields and five zero
				// floats, passing 12272 unchanged, then one call to scope.f.
				s1.i_2.e(
					scope,
					start.b,
					end.c,
					scope.c.d,
					end.e,
					0.0f,
					0.0f,
					0.0f,
					0.0f,
					0.0f,
					12272
				)
				scope.f(m4.e_2(s1.z_2.Y, 22))
			}

			2 -> {
				a4.a_2.Q(
					scope.d,
					start.b,
					0.0f,
					6
				)
				a4.a_2.Q(scope.f, end.d, 0.0f, 6)
				a.a_2.P(scope.e, end.c, 0.0f, 6)
				a.a_2.P(scope.g, end.e, 0.0f, 6)
				scope.g(m4.e_2(s1.z_2.Y, 22))
				scope.f(m4.e_2(s1.z_2.Y, 22))
			}

			// Kinds 3 and 4 run the same calls: start.d and end.e with offset 8, then scope.c's d
			// and e with offset 16.
			3 -> {
				val ref = this.start
				a4.a_2.Q(
					scope.d,
					ref.d,
					8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					scope.c.d,
					16f,
					4
				)
				a.a_2.P(scope.e, end.e, 8f, 4)
				a.a_2.P(scope.g, scope.c.e, 16f, 4)
				scope.g(m4.e_2(s1.z_2.Y, 22))
			}

			4 -> {
				val ref = this.start
				a4.a_2.Q(
					scope.d,
					ref.d,
					8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					scope.c.d,
					16f,
					4
				)
				a.a_2.P(scope.e, end.e, 8f, 4)
				a.a_2.P(scope.g, scope.c.e, 16f, 4)
				scope.g(m4.e_2(s1.z_2.Y, 22))
			}

			// Kind 5 is the only case whose offsets are all negative, from -4 to -8, and start
			// supplies three of its four fields.
			5 -> {
				val ref = this.start
				a.a_2.P(scope.e, ref.c, -4f, 4)
				a.a_2.P(scope.g, ref.e, -6f, 4)
				a4.a_2.Q(
					scope.d,
					end.b,
					-8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					ref.d,
					-8f,
					4
				)
				scope.g(m4.e_2(s1.z_2.Y, 22))
				scope.f(m4.e_2(s1.z_2.Y, 22))
			}

			6 -> {
				val delegate = this.start
				a.a_2.P(
					scope.e,
					delegate.c,
					0.0f,
					6
				)
				a.a_2.P(scope.g, delegate.e, 0.0f, 6)
				a4.a_2.Q(
					scope.f,
					end.b,
					4f,
					4
				)
			}

			7 -> {
				a4.a_2.Q(
					scope.d,
					start.b,
					0.0f,
					6
				)
				a.a_2.P(scope.e, end.c, 0.0f, 6)
				a.a_2.P(scope.g, end.e, 0.0f, 6)
			}

			8 -> {
				a4.a_2.Q(
					scope.d,
					start.d,
					4f,
					4
				)
				a.a_2.P(scope.e, end.e, 10f, 4)
			}

			9 -> {
				val delegate = this.start
				a4.a_2.Q(
					scope.d,
					delegate.d,
					8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					end.b,
					8f,
					4
				)
				// Kinds 9, 10 and 11 also pass scope.h with an f field to Y4.m_2.V: kind 9 passes
				// start's, kind 10 end's, and kind 11 passes start's before its other calls.
				Y4.m_2.V(scope.h, delegate.f)
				scope.g(m4.e_2(s1.z_2.Y, 22))
			}

			10 -> {
				a4.a_2.Q(
					scope.d,
					start.d,
					8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					scope.c.d,
					0.0f,
					6
				)
				Y4.m_2.V(scope.h, end.f)
				scope.g(m4.e_2(s1.z_2.Y, 22))
			}

			11 -> {
				Y4.m_2.V(scope.h, start.f)
				a4.a_2.Q(
					scope.d,
					end.d,
					8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					scope.c.d,
					0.0f,
					6
				)
				scope.g(m4.e_2(s1.z_2.Y, 22))
			}

			12 -> {
				// Kinds 12 and 13 set scope.g from start.c and one more scope field from end with
				// a negative offset: -12 on end.b for kind 12, -24 on end.d for kind 13.
				a.a_2.P(scope.g, start.c, 0.0f, 6)
				a4.a_2.Q(
					scope.f,
					end.b,
					-12f,
					4
				)
			}

			13 -> {
				a.a_2.P(scope.g, start.c, 0.0f, 6)
				a4.a_2.Q(
					scope.d,
					end.d,
					-24f,
					4
				)
			}

			14 -> {
				a4.a_2.Q(
					scope.d,
					start.d,
					8f,
					4
				)
				a4.a_2.Q(
					scope.f,
					end.b,
					8f,
					4
				)
				a.a_2.P(
					scope.e,
					scope.c.c,
					16f,
					4
				)
				a.a_2.P(scope.g, scope.c.e, 16f, 4)
				scope.g(m4.e_2(s1.z_2.Y, 22))
			}

			15 -> {
				a.a_2.P(
					scope.e,
					start.c,
					0.0f,
					6
				)
				a.a_2.P(scope.g, start.e, 0.0f, 6)
				a4.a_2.Q(
					scope.f,
					end.b,
					0.0f,
					6
				)
			}

			else -> {
				// The else branch takes scope.e, g and f from start and only scope.d from end, via
				// end.b at -24.
				a.a_2.P(
					scope.e,
					start.c,
					0.0f,
					6
				)
				a.a_2.P(scope.g, start.e, 0.0f, 6)
				a4.a_2.Q(
					scope.f,
					start.d,
					0.0f,
					6
				)
				a4.a_2.Q(
					scope.d,
					end.b,
					-24f,
					4
				)
				scope.g(m4.e_2(s1.z_2.Y, 22))
				scope.f(m4.e_2(s1.z_2.Y, 22))
			}
		}
	}
}
